package app.tests.chapter;

import java.util.ArrayList;

import co.classplus.app.data.model.base.NameId;

/** The chapter step of a new test. */
public interface TestChapterView {
    void showProgressDialog();

    void dismissProgressDialog();

    void showChapters(ArrayList<NameId> list);
}
