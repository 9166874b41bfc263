/*
 * Base class for fragments that are offered the back key; the default declines it, so the caller
 * carries on with its own handling.
 */
package com.dranemex.module.clean.base;

import androidx.fragment.app.Fragment;

/** A fragment that may take the back key before its activity does. */
public abstract class BackHandledFragment extends Fragment {

    /** @return true when the fragment handled the back key */
    public boolean onBackPressed() {
        return false;
    }
}
