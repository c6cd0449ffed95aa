/*
 * Moxy view contract for opening a picker, showing a Calendar date and closing.
 */
package com.server.auditor.ssh.client.contracts;

import java.util.Calendar;

import moxy.MvpView;

public interface DateSelectionView extends MvpView {
    void showPicker();

    void showDate(Calendar calendar);

    void close();
}
