/*
 * Robolectric tests that inflate three generated view bindings with a Material-themed inflater and
 * check what each exposes. They cover a plain binding's views, an included layout reached through
 * its own nested binding, and a data binding that writes an OptionData's name and text into its
 * views.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.test.core.app.ApplicationProvider;

import co.classplus.app.data.model.antmedia.OptionData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bindings inflate their own layouts and find their views: plain, with an include, data binding. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
  /**
   * The application context is wrapped in the MaterialComponents Light theme so that layouts using
   * Material widgets and theme attributes can inflate.
   */
  private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
      ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light));

  @Test
  public void plainBindingFindsItsViews() {
    AcceptPermissionDialogBinding b = AcceptPermissionDialogBinding.inflate(inflater);
    assertNotNull(b.cbAccept);
    assertNotNull(b.scrollViewMsg);
    assertTrue(b.getRoot().getChildCount() > 0);
  }

  @Test
  public void includedLayoutIsBoundByItsOwnBinding() {
    ActivityAllBatchesBinding b = ActivityAllBatchesBinding.inflate(inflater);
    assertNotNull(b.layoutBatch.getRoot());
    assertNotNull(b.toolbarAllBatches);
  }

  @Test
  public void dataBindingWritesTheBoundOption() {
    PollResultItemBinding b = PollResultItemBinding.inflate(inflater, null, false);
    // The inflate call returns the generated implementation class, checked here as
    // OptionItemBinding3.
    assertTrue(b instanceof OptionItemBinding3);
    OptionData option = new OptionData();
    option.setName("Yes");
    option.setText("3");
    b.setOption(option);
    // executePendingBindings applies the option at once instead of on the next frame, so the texts
    // can be read right after.
    b.executePendingBindings();
    assertEquals("Yes", b.optionText.getText().toString());
    assertEquals("3", b.countText.getText().toString());
  }
}
