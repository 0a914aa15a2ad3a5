/*
 * Ads initialization completion callback whose onComplete does nothing.
 */
package com.obvozo.alabrat;

import adsinit.InitCompleteListener;

public final class InitListener implements InitCompleteListener {
    @Override
    public final void onComplete() {
    }
}
