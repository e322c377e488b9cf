/*
 * Stand-in for com.yarolegovich:discrete-scrollview (DiscreteScrollItemTransformer), which the
 * registry does not serve: changes an item by its place (0 centre, -1/1 one item off).
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
