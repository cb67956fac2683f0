package app.widget3;

/**
 * AI assistant apps that the shortcut, dock and launcher widgets open: the app's package when it
 * is installed, else the web address.
 */
public enum AiProvider {
    CHAT_GPT("com.openai.chatgpt", "https://chatgpt.com/"),
    GEMINI("com.google.android.apps.bard", "https://gemini.google.com/"),
    CLAUDE("com.anthropic.claude", "https://claude.ai/"),
    PERPLEXITY("ai.perplexity.app.android", "https://www.perplexity.ai/"),
    COPILOT("com.microsoft.copilot", "https://copilot.microsoft.com/");

    public final String packageName;
    public final String fallbackUri;

    AiProvider(String packageName, String fallbackUri) {
        this.packageName = packageName;
        this.fallbackUri = fallbackUri;
    }
}
