/*
 * Carries a dialog style; ChildDealFragment, while resumed, opens a ShowSpecDialog with that style
 * when this event arrives.
 */
package com.raltedex.o2o.event;

import com.raltedex.o2o.dialog.ShowSpecDialog;

/**
 * 打开规格选择弹窗
 */
public class EDealCartDialogEvent {

    private ShowSpecDialog.DialogStyle style;

    public EDealCartDialogEvent(ShowSpecDialog.DialogStyle style) {
        this.style = style;
    }

    public ShowSpecDialog.DialogStyle getStyle() { return style; }
}
