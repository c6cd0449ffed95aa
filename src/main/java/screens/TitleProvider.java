/*
 * Lets a screen supply its title as a string resource id.
 */
package screens;

import androidx.annotation.StringRes;

/**
 * A screen that names its title.
 */
public interface TitleProvider {

    @StringRes
    int getTitleResId();
}
