package co.classplus.app.data.model.cms.base;

import java.util.ArrayList;

/** A native test's instructions page: its name, duration (minutes), question count, instructions, sections, and its own address. */
public class TestInstructionsModel {
    private String name;
    private int duration;
    private int numberOfQuestions;
    private String instructions;
    private ArrayList<SectionBaseModel> sections;
    private String testUrl;

    public String getName() { return name; }
    public int getDuration() { return duration; }
    public int getNumberOfQuestions() { return numberOfQuestions; }
    public String getInstructions() { return instructions; }
    public ArrayList<SectionBaseModel> getSections() { return sections; }
    public String getTestUrl() { return testUrl; }
}
