package uz.sherkulov.unun;

public interface BoshqagaIntent {
   public void go();
   public void share(String s);
   public void showAd(boolean b,boolean pl);
   void showLider(int son);

}
