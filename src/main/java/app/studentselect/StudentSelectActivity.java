/*
 * Hosts StudentSelectFragment in a container built in code, and turns the students the fragment
 * reports into a list of ids that becomes the activity result. The batch code falls back to
 * PARAM_ONE and reaches the fragment only on a first creation.
 */
package app.studentselect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import co.classplus.app.data.model.base.StudentBaseModel;
import co.classplus.app.ui.base.BaseActivity;

/**
 * Picks students of a batch (PARAM_BATCH_CODE; a deeplink gives it as its first param) and returns
 * their ids (PARAM_STUDENT_IDS) as the result.
 */
public class StudentSelectActivity extends BaseActivity implements StudentSelectFragment.OnStudentsSelectedListener {

    public static final String PARAM_BATCH_CODE = "PARAM_BATCH_CODE";
    public static final String PARAM_STUDENT_IDS = "PARAM_STUDENT_IDS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(co.stan.xxnzg.R.string.select_students);
        FrameLayout container = new FrameLayout(this);
        Fragment restored = getSupportFragmentManager().findFragmentByTag(StudentSelectFragment.TAG);
        // A fragment restored after recreation still points to its old container id, so the new
        // container reuses that id. Without this, the fragment manager would find no view with the
        // old id to place the restored fragment in.
        container.setId(restored != null ? restored.getId() : View.generateViewId());
        setContentView(container);
        String batchCode = getIntent().getStringExtra(PARAM_BATCH_CODE);
        if (batchCode == null) batchCode = getIntent().getStringExtra("PARAM_ONE");
        // On recreation the fragment manager brings the fragment back by itself, so adding it
        // again would create a second copy.
        if (savedInstanceState == null) {
            // commitNow adds the fragment at once rather than at some later point.
            getSupportFragmentManager().beginTransaction().add(container.getId(), StudentSelectFragment.newInstance(batchCode), StudentSelectFragment.TAG).commitNow();
        }
    }

    @Override
    public void onStudentsSelected(ArrayList<StudentBaseModel> students) {
        ArrayList<Integer> ids = new ArrayList<>();
        // The ids keep the order in which the fragment reported the students.
        for (StudentBaseModel student : students) ids.add(student.getId());
        setResult(RESULT_OK, new Intent().putIntegerArrayListExtra(PARAM_STUDENT_IDS, ids));
        finish();
    }
}
