/*
 * Entry screen for incoming deep links that maps the link's URI to a target activity and starts it
 * in a fresh task, passing the URI along as extras. One fixed discovery URI opens room search
 * directly. Any other URI is matched against a table of known links, and direct-message links get
 * their last path segment appended. When no target activity is mapped, the screen either opens the
 * inbox or passes saved chat-room data as JSON to the configured authorization listener.
 */
package com.peldavik.chat.app.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.app.ui.v2.activities.FindRoomsV2Activity
import com.peldavik.chat.app.ui.v2.activities.JoinRoomByLinkActivity
import com.peldavik.chat.app.ui.v2.activities.RoutingChatRoomActivity
import com.peldavik.chat.domain.Link

class DeeplinkActivity : AppCompatActivity() {
  companion object {
    /**
     * Boolean extra read in onCreate; when it is absent it defaults to true, which takes the
     * authorization-listener path.
     */
    const val GO_TO_CHAT_ROOM = "com.peldavik.chat.go_to_chat_message"
  }

  /**
   * Builds new Link objects on every call, so the path segment that mappingDeeplink appends to a
   * direct-message url never carries over to the next call. The first entry has no intent, so
   * matching it leads to the fallback branch in onCreate, while every https join and chat URL maps
   * to JoinRoomByLinkActivity.
   */
  private fun fetchMapDeeplink(): List<Link> {
    val mapLinks = arrayListOf<Link>()
    mapLinks.add(Link(null, "chatapp://room-chat"))
    mapLinks.add(Link(Intent(this, JoinRoomByLinkActivity::class.java),
      "chatapp://room-chat/join"))
    mapLinks.add(Link(Intent(this, JoinRoomByLinkActivity::class.java),
      "https://link.chatportal.example/chat/join"))
    mapLinks.add(Link(Intent(this, JoinRoomByLinkActivity::class.java),
      "https://link.chatportal.example/chat"))
    mapLinks.add(Link(Intent(this, JoinRoomByLinkActivity::class.java),
      "https://chatportal.example/chat/join"))
    mapLinks.add(Link(Intent(this, JoinRoomByLinkActivity::class.java),
      "https://chatportal.example/chat"))
    mapLinks.add(Link(Intent(this, JoinRoomByLinkActivity::class.java),
      "https://stage1.chatportal.example/chat/join"))
    mapLinks.add(Link(Intent(this, JoinRoomByLinkActivity::class.java),
      "https://stage1.chatportal.example/chat"))
    mapLinks.add(Link(Intent(this, JoinRoomByLinkActivity::class.java),
      "https://stage2.chatportal.example/chat/join"))
    mapLinks.add(Link(Intent(this, JoinRoomByLinkActivity::class.java),
      "https://stage2.chatportal.example/chat"))
    mapLinks.add(Link(Intent(this, JoinRoomByLinkActivity::class.java),
      "https://stage3.chatportal.example/chat/join"))
    mapLinks.add(Link(Intent(this, JoinRoomByLinkActivity::class.java),
      "https://stage3.chatportal.example/chat"))
    mapLinks.add(Link(Intent(this, JoinRoomByLinkActivity::class.java),
      "https://stage4.chatportal.example/chat/join"))
    mapLinks.add(Link(Intent(this, JoinRoomByLinkActivity::class.java),
      "https://stage4.chatportal.example/chat"))
    mapLinks.add(Link(Intent(this, JoinRoomByLinkActivity::class.java),
      "https://stage5.chatportal.example/chat/join"))
    mapLinks.add(Link(Intent(this, JoinRoomByLinkActivity::class.java),
      "https://stage5.chatportal.example/chat"))
    mapLinks.add(Link(Intent(this, JoinRoomByLinkActivity::class.java),
      "https://finalstage.chatportal.example/chat/join"))
    mapLinks.add(Link(Intent(this, JoinRoomByLinkActivity::class.java),
      "https://finalstage.chatportal.example/chat"))
    // This is the only entry whose url contains dm, which mappingDeeplink relies on to find it.
    // Its extra tells RoutingChatRoomActivity which page to open.
    mapLinks.add(Link(Intent(this, RoutingChatRoomActivity::class.java).also {
      it.putExtra("com.peldavik.chat.extra_go_to_page",
        "com.peldavik.chat.extra_go_to_personal_chat")
    }, "chatapp://room-chat/dm/"))
    return mapLinks
  }

  // Links with a query are matched by their base url; direct message links get the last path segment appended.
  private fun mappingDeeplink(uri: Uri, params: List<String>): Link? {
    var link: Link? = null;
    if (!uri.query.isNullOrEmpty()) {
      link = fetchMapDeeplink().find { it.url == params[0] }
    }
    if (link == null) {
      // Without an exact match, only links containing /dm/ map. Anything else yields null.
      val stringUri = uri.toString()
      if (stringUri.contains("/dm/", true)) {
        // Case-insensitive search that finds the chatapp dm entry.
        val mappingLink = fetchMapDeeplink().find { it.url.contains("dm", true) }
        if (mappingLink == null) return null;

        link = mappingLink;
        val lastSegment = uri.pathSegments[uri.pathSegments.size - 1]
        link!!.url = link!!.url + lastSegment
      }
    }

    return link
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    if (intent != null) {
      when (intent.data.toString()) {
        "chatapp://room-chat/discovery" -> {
          val intent = Intent(this, FindRoomsV2Activity::class.java)
          // Flag extra that is set to true here and on every mapped link below.
          intent.putExtra("id.co.obrolia.deeplink_or_pushnotif", true)
          // NEW_TASK combined with CLEAR_TASK replaces the existing task, so pressing back does
          // not return to the screens that were beneath it.
          intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
          startActivity(intent)
        }
        else -> {
          val params = intent.data.toString().split("?")
          val uri = Uri.parse(intent.data.toString())
          val link = mappingDeeplink(uri, params)
          // Re-attaches the original query to the mapped url, so ...chat plus id=5 gives
          // ...chat?id=5. This value is only read in the branch where link and its intent are
          // non-null.
          val url = if (params.size == 1) link?.url else "${link?.url}?${params[1]}"

          if (link?.intent == null) {
            intent?.let {
              // Because the default is true, only an explicit false sends the user to the inbox
              // and closes this screen.
              if (!it.getBooleanExtra(GO_TO_CHAT_ROOM, true)) {
                PeldavikApplication.gotoInboxMessage(this)
                this.finish()
              } else {
                // Serializes the chatRoomData extra to JSON; when the extra is missing, Gson
                // produces the JSON text null.
                PeldavikApplication.peldavikConfig?.getAuthorizedListener()?.authorized(this,
                  "chat",
                  Gson().toJson(intent?.getParcelableExtra("chatRoomData") as ParcelableChatRoom?))
              }
            } ?: PeldavikApplication.peldavikConfig?.getAuthorizedListener()?.authorized(this,
              "chat",
              Gson().toJson(intent?.getParcelableExtra("chatRoomData") as ParcelableChatRoom?))
          } else {
            // Copies the mapped intent, so the extras added below do not change the Link's own
            // intent.
            val intentLink = Intent(link.intent)
            intentLink.putExtra("id.co.obrolia.deeplink.uri", url)
            intentLink.putExtra("id.co.obrolia.deeplink.action", Intent.ACTION_VIEW)
            intentLink.putExtra("id.co.obrolia.deeplink_or_pushnotif", true)
            intentLink.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intentLink)
          }
        }
      }
    }
  }
}
