/*
 * Carries a comment model; DealCommentFragment stores its comment list and hands it to its adapter
 * once that exists.
 */
package com.raltedex.o2o.event;

import com.raltedex.o2o.model.child_deal.DealCommentModel;

public class EInitComment {

    private DealCommentModel model;

    public EInitComment(DealCommentModel model) {
        this.model = model;
    }

    public DealCommentModel getModel() { return model; }
}
