package app.tests.chapter;

import java.util.ArrayList;

import co.classplus.app.data.model.base.NameId;
import co.classplus.app.ui.base.BaseViewContract;

/** The chapter step of a new test. */
public interface TestChapterView extends BaseViewContract {
    void showProgressDialog();

    void dismissProgressDialog();

    void showChapters(ArrayList<NameId> list);
}
