// Stand-in for JPush's TagAliasCallback: the type of the (optional) answer to JPushInterface.setAliasAndTags; the
// app passes none, and the stand-in has no push server to answer.
package cn.jpush.android.api;

/**
 * Unlike JPush's interface, this one declares no gotResult method.
 */
public interface TagAliasCallback {
}
