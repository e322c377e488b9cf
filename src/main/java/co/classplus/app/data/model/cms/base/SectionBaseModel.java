/*
 * A plain holder for a test section's id, name and question count, read and changed only through
 * its getters and setters. Both ints stay 0 until they are set.
 */
package co.classplus.app.data.model.cms.base;

/** A section of a test, with its question count. */
public class SectionBaseModel {
    private int id;
    private String name;
    private int numberOfQuestions;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getNumberOfQuestions() { return numberOfQuestions; }
    public void setNumberOfQuestions(int numberOfQuestions) { this.numberOfQuestions = numberOfQuestions; }
}
