/*
 * Holds one public array of eleven Android package names of widely used apps, stored as plain
 * strings.
 */
package app.vpn.data.local;

public abstract class Constants {
    public static final String[] SOCIAL_MEDIA_APPS = {"com.zhiliaoapp.musically", "com.instagram.android", "com.instagram.barcelona", "com.google.android.youtube", "com.twitter.android", "com.facebook.katana", "com.whatsapp", "org.telegram.messenger", "com.reddit.frontpage", "com.android.chrome", "com.openai.chatgpt"};
}
