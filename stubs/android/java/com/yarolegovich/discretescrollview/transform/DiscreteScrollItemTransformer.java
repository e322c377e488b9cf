/* Stand-in for DiscreteScrollView's DiscreteScrollItemTransformer (com.yarolegovich:discrete-scrollview). */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
  /** Transforms an item; position is 0 at the centre and -1 or 1 one item away. */
  void transformItem(View item, float position);
}
