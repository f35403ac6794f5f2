/*
 * Callbacks the game uses for platform actions: store, sharing, ads, leaderboard.
 */
package uz.sherkulov.unun;

public interface BoshqagaIntent {
   public void go();
   public void share(String s);
   public void showAd(boolean show,boolean oq);
   void showLider(int son);

}
