package unnamed;

/**
 * On release, clears the four scopes held by a LyricsManager in a fixed order. Each field must
 * hold the scope type it is cast to.
 */
public final class ScopeCleaner implements PlayerEventListener {
    public final LyricsManager holder;

    public ScopeCleaner(LyricsManager lyricsManager) {
        this.holder = lyricsManager;
    }

    @Override
    public final void onRelease() {
        LyricsManager lyricsManager = this.holder;
        ((PrimaryScope) lyricsManager.primaryScope).clear();
        ((SecondaryScope) lyricsManager.secondaryScope).clear();
        ((TertiaryScope) lyricsManager.tertiaryScope).clear();
        ((QuaternaryScope) lyricsManager.quaternaryScope).clear();
    }
}
