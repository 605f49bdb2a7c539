/*
 * Carries a suggestion model; ChildDealFragment stores its recommend list and pushes it into the
 * suggestion grid adapter.
 */
package com.raltedex.o2o.event;

import com.raltedex.o2o.model.child_deal.DealSuggestModel;

public class EInitSuggest {

    private DealSuggestModel model;

    public EInitSuggest(DealSuggestModel model) {
        this.model = model;
    }

    public DealSuggestModel getModel() { return model; }
}
