/*
 * Pairs an EmojiCompatInitializer with a U80 callback as an R80; the constructor only stores both
 * in public final fields.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitTask implements R80 {
    public final EmojiCompatInitializer initializer;
    public final U80 callback;

    public EmojiInitTask(final EmojiCompatInitializer initializer, final U80 callback) {
        this.initializer = initializer;
        this.callback = callback;
    }
}
