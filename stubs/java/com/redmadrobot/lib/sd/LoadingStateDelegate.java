// Small replacement for the LoadingStateDelegate of redmadrobot's state-delegate library, which
// Maven Central does not serve: switches between a content view and a loading view by visibility.
package com.redmadrobot.lib.sd;

import android.view.View;

public class LoadingStateDelegate {

    private final View contentView;
    private final View loadingView;

    /** Leaves both views as they are until a show method is called. */
    public LoadingStateDelegate(View contentView, View loadingView) {
        this.contentView = contentView;
        this.loadingView = loadingView;
    }

    /** Shows the content view and hides the loading view. */
    public void showContent() {
        contentView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    /** Shows the loading view and hides the content view. */
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }
}
