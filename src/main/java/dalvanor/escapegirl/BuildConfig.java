package dalvanor.escapegirl;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
