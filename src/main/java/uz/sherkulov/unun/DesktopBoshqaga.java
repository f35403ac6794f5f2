/*
 * Implements every BoshqagaIntent method with an empty body, so each game call does nothing.
 */
package uz.sherkulov.unun;

public class DesktopBoshqaga implements BoshqagaIntent {
    @Override
    public void go() {
    }

    @Override
    public void share(String s) {
    }

    @Override
    public void showAd(boolean show, boolean oq) {
    }

    @Override
    public void showLider(int son) {
    }
}
