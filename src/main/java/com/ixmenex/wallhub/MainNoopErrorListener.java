/*
 * Request error handler that ignores every error it is given.
 */
package com.ixmenex.wallhub;

class MainNoopErrorListener implements com.a.a.u {

    final MainActivity activity;

    MainNoopErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.aa error) {
        //nop
    }

}
