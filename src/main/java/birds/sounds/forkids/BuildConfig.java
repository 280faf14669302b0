package birds.sounds.forkids;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
