package com.ixmenex.wallhub;

class SearchErrorListener implements com.a.a.u {

    final SearchActivity activity;

    SearchErrorListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.aa volleyError) {
    }
}
