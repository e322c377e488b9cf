package co.classplus.app.data.model.tests.stats;

import java.util.ArrayList;

/** How many students of a test got each grade, A to F. */
public class TestGrades {
    private int a;
    private int b;
    private int c;
    private int d;
    private int e;
    private int f;

    public TestGrades() {
    }

    public TestGrades(int a, int b, int c, int d, int e, int f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /** The counts A..F in the order of the chart's labels. */
    public static ArrayList<Float> getGradeValues(TestGrades grades) {
        ArrayList<Float> values = new ArrayList<>();
        values.add((float) grades.a);
        values.add((float) grades.b);
        values.add((float) grades.c);
        values.add((float) grades.d);
        values.add((float) grades.e);
        values.add((float) grades.f);
        return values;
    }
}
