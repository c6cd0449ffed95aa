/*
 * Colours a SwipeRefreshLayout from the Material theme attributes resolved against the layout's
 * own context.
 */
package com.server.auditor.ssh.client.widget;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.R;

import utils.ThemeUtils;

/**
 * Gives pull-to-refresh spinners the theme's colours.
 */
public class SwipeRefreshLayoutStyler {

    public static void style(SwipeRefreshLayout layout) {
        // The spinner's arc cycles through the secondary colour, then the primary one.
        layout.setColorSchemeColors(
                ThemeUtils.getColor(layout.getContext(), R.attr.colorSecondary),
                ThemeUtils.getColor(layout.getContext(), R.attr.colorPrimary)
        );
        // The disc behind the spinner takes the surface colour.
        layout.setProgressBackgroundColorSchemeColor(
                ThemeUtils.getColor(layout.getContext(), R.attr.colorSurface)
        );
    }
}
