/*
 * Keeps a frontend project's user list and following state in sync with a shared reactive
 * UserModel, and turns local actions such as jump, follow, request and stop into writes and
 * signals on that model. bindWithModel subscribes to every model collection and signal under
 * serviceLifetime, so it must run before any override that reads model. Requests this client fires
 * itself are wrapped in UserRequestFollowingCookie so its own handlers ignore them. Log and error
 * texts come from decodeString, which decodes them from a table unpacked in the companion and
 * caches each one.
 */
package com.intellij.cwm.frontend.users

import com.intellij.cwm.frontend.notifications.GuestNotifications
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.cwm.plugin.common.users.UserNotifications
import com.intellij.cwm.plugin.common.users.UserRequestFollowingCookie
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.Separator
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.project.Project
import com.intellij.platform.frontend.split.FrontendProcessInfo
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.RdUserFollowingRequest
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.codeWithMe.model.UserModel
import com.jetbrains.rd.platform.RdConstants
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.flowInto
import com.jetbrains.thinclient.unattendedHost.ThinClientUnattendedHostControlHost
import com.intellij.cwm.plugin.common.users.isHost

class ThinClientUserManager(project: Project) : UserManager(project) {
  /**
   * Holds the model set by bindWithModel; any override called before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var model: UserModel

  override val cwmActionsAllowed: Boolean
    get() = !FrontendProcessInfo.isController

  internal fun bindWithModel(userModel: UserModel) {
    model = userModel

    // Properties are looked up once, when a user appears; if none exist at that moment, connected
    // is never bound for that user.
    connectableUsers.view(serviceLifetime) { lt, _, user ->
      val userProperties = model.userProperties[user.user.userId]
      if (userProperties != null) {
        userProperties.connected.flowInto(lt, user.connected)
      }
    }

    // Users are registered as sanitized copies, so names held locally can differ from names in
    // model.users.
    model.users.view(serviceLifetime) { lt, id, user ->
      registerUser(lt, sanitizeUser(user))
    }

    // A follower id must already be in model.users, or this throws; addUnique drops the entry
    // again when lt ends.
    model.followers.view(serviceLifetime) { lt, _, userId ->
      val user = model.users[userId]
                 ?: error(decodeString(1784864077, 1784853323, 138236032537510L.toInt()) + userId +
                          decodeString(1784864082, -1784844668, 138236032537510L.toInt()))
      logger.debug {
        decodeString(1784864083, 1784846561, 138236032537510L.toInt()) + user.userId.clientIdValue +
        decodeString(1784864080, -1784859507, 138236032537510L.toInt()) + user.name
      }
      followersList.addUnique(lt, user)
    }

    // A null id means nobody is followed; an id missing from model.users also leaves leadProperty
    // null.
    model.follow.advise(serviceLifetime) { userId ->
      if (userId == null) {
        logger.debug { decodeString(-923601333, 923618651, 17567339870396L.toInt()) }
      }
      else {
        logger.debug { decodeString(-923601332, -923612043, 17567339870396L.toInt()) + userId }
      }
      leadProperty.value = userId?.let { model.users[it] }
    }

    // Skips requests this client fired itself in requestFollowing, so only remote requests make
    // the user answer a prompt, and accepting it starts following.
    model.followingRequest.advise(serviceLifetime) { request ->
      if (UserRequestFollowingCookie.isLocalChange) return@advise

      val user = model.users[request.userId]
                 ?: error(decodeString(-877296490, 877267700, 12825649613412L.toInt()) + request.userId +
                          decodeString(-877296489, -877276449, 12825649613412L.toInt()))

      logger.debug {
        decodeString(-877296488, 877287471, 12825649613412L.toInt()) + user.userId.clientIdValue +
        decodeString(-877296487, -877282072, 12825649613412L.toInt()) + user.name
      }

      UserNotifications.askForFollowOtherUser(project, user, request.force) {
        startFollowing(user)
      }
    }

    model.stopFollowingRequest.advise(serviceLifetime) { userId ->
      if (UserRequestFollowingCookie.isLocalChange) return@advise

      // A stop request aimed at anyone but the local user throws IllegalStateException; if nothing
      // is being followed, it is ignored without a notification.
      check(me.value?.userId == userId) { decodeString(1512014883, 1512022356, 81512672266972L.toInt()) }
      if (lead.value == null) return@advise

      logger.debug { decodeString(1512014884, 1512030237, 81512672266972L.toInt()) }
      stopFollowing()

      GuestNotifications.showFollowingStoppedNotification(project)
    }

    model.followingRetarget.advise(serviceLifetime) { retarget ->
      UserNotifications.showFollowingRetargetNotification(project, retarget.fromUser, retarget.toUser)
    }

    // Deferred to the UI queue, so the session is marked enabled only after all subscriptions
    // above exist.
    application.invokeLater {
      sessionEnabledProperty.set(true)
    }
  }

  /**
   * Copies the user with characters matched by the regex removed from the name; a name made only
   * of such characters becomes empty, while id and colorBucket are kept.
   */
  private fun sanitizeUser(user: RdUserModel): RdUserModel {
    return RdUserModel(
      user.userId,
      RdConstants.notAllowedNameCharactersRegex.replace(user.name, ""),
      user.colorBucket
    )
  }

  override fun jumpTo(user: RdUserModel) {
    logger.debug { decodeString(552810395, -552825871, 127353817446778L.toInt()) + user.userId }
    // Only fires the signal; any local view change has to come from the other side of the model.
    model.jumpTo.fire(user.userId)
  }

  override fun startFollowing(user: RdUserModel) {
    // singleOrNull yields null when no entry or more than one entry equals user, so follow is
    // cleared and nothing is followed.
    val id = model.users.entries.singleOrNull { it.value == user }?.key
    model.follow.value = id
    recentLead = Property(lead.value)
  }

  override fun stopFollowing() {
    // Lead is captured before follow is cleared, so recentLead holds the user who was being
    // followed.
    val recentLead = Property(lead.value)
    model.follow.value = null
    this.recentLead = recentLead
  }

  override fun requestFollowing(user: RdUserModel, force: Boolean) {
    // The cookie marks this as a local change, so the followingRequest handler in bindWithModel
    // skips the echo.
    UserRequestFollowingCookie.using {
      model.followingRequest.fire(RdUserFollowingRequest(user.userId, force))
    }
  }

  override fun requestStopFollowing(user: RdUserModel) {
    UserRequestFollowingCookie.using {
      model.stopFollowingRequest.fire(user.userId)
    }
  }

  override fun getUserById(id: RdUserId): RdUserModel? {
    return model.users[id]
  }

  override fun getUserProperties(user: RdUserModel): RdUserProperties? {
    return model.userProperties[user.userId]
  }

  override fun createUserActions(user: RdUserModel): List<AnAction> {
    // A kick action is added only when an unattended host session exists and the target is not the
    // host.
    val hostSession = ThinClientUnattendedHostControlHost.getInstance().session.value?.model?.session?.value

    if (hostSession == null || user.isHost) {
      return super.createUserActions(user)
    }
    return super.createUserActions(user) + listOf(Separator(), createKickAction(hostSession, user))
  }

  companion object {
    // Per-position masks applied to every packed chunk while unpacking.
    private val CHUNK_MASKS = intArrayOf(23, 127, 92, 95, 90, 56, 90)

    // Offsets selected by the first character of an encoded string.
    private val SHIFT_TABLE = intArrayOf(
      97, 11, 114, 132, 117, 192, 235, 241, 189, 227, 80, 201, 254, 104, 158, 67,
      177, 174, 249, 4, 58, 3, 247, 93, 238, 230, 102, 170, 183, 107, 162, 234,
      222, 165, 121, 229, 194, 110, 196, 26, 120, 31, 152, 70, 191, 89, 35, 99,
      68, 59, 208, 23, 214, 40, 197, 160, 112, 202, 248, 217, 252, 5, 232, 228,
      212, 56, 251, 48, 82, 245, 28, 125, 41, 164, 168, 39, 156, 2, 172, 79,
      204, 119, 157, 136, 13, 16, 34, 54, 223, 180, 86, 244, 216, 91, 161, 20,
      159, 92, 224, 103, 94, 142, 149, 84, 226, 173, 27, 122, 129, 118, 50, 143,
      0, 139, 126, 137, 138, 72, 186, 185, 74, 45, 96, 55, 21, 198, 111, 167,
      116, 175, 36, 150, 134, 73, 239, 182, 246, 147, 108, 220, 78, 237, 101, 33,
      63, 32, 148, 62, 25, 22, 18, 44, 242, 153, 210, 206, 146, 255, 218, 106,
      240, 77, 12, 75, 231, 109, 51, 141, 30, 135, 124, 47, 193, 65, 52, 181,
      90, 225, 6, 38, 69, 105, 127, 53, 61, 83, 100, 154, 87, 88, 151, 42,
      130, 66, 24, 19, 128, 203, 178, 1, 163, 37, 7, 64, 145, 76, 169, 236,
      115, 15, 14, 250, 85, 43, 81, 155, 131, 140, 17, 213, 188, 187, 233, 60,
      200, 29, 211, 209, 9, 57, 207, 215, 205, 190, 176, 199, 71, 95, 171, 166,
      49, 98, 123, 221, 113, 144, 46, 8, 195, 219, 184, 243, 253, 179, 133, 10
    )

    /**
     * Runs at companion init and reads CHUNK_MASKS, so both tables must be declared above this
     * line or they would still be null.
     */
    private val encodedStrings: Array<String?> = unpackStrings()
    /**
     * One cache slot per encoded string; a slot stays null until that string is decoded.
     */
    private val decodedStrings = arrayOfNulls<String>(31)

    private val logger: Logger = Logger.getInstance(ThinClientUserManager::class.java)

    // Each blob holds length-prefixed chunks; only the first chunk's length is fixed.
    private fun unpackStrings(): Array<String?> {
      val result = arrayOfNulls<String>(31)
      var count = 0
      for ((blob, firstLength, key) in listOf(Triple("", 7, 115), Triple("", 8, 58))) {
        var pos = 0
        var chunkLength = firstLength
        while (true) {
          val chars = blob.substring(pos, pos + chunkLength).toCharArray()
          for (j in chars.indices) {
            // Each position uses key xor a mask chosen by j % 7; for position 0 with key 115 that
            // is 115 xor 23 = 100.
            chars[j] = (chars[j].code xor (key xor CHUNK_MASKS[j % 7])).toChar()
          }
          result[count++] = String(chars).intern()
          pos += chunkLength
          if (pos >= blob.length) break
          // After each chunk, the next char gives the next chunk's length; writing more than 31
          // chunks would overflow result.
          chunkLength = blob[pos].code
          pos++
        }
      }
      return result
    }

    // Decodes an encoded string on first use and caches the result.
    private fun decodeString(index: Int, key: Int, seed: Int): String {
      // Only the low 16 bits are kept, and the slot must be below 31 or both array reads throw.
      val slot = (index xor seed xor 0xffff8ee4.toInt()) and 0xffff
      decodedStrings[slot]?.let { return it }

      val chars = encodedStrings[slot]!!.toCharArray()
      // The low byte of the first encoded char selects the shift taken from both keys.
      val shift = SHIFT_TABLE[chars[0].code and 0xff]
      val mixed = key xor seed
      var evenKey = (mixed and 0xff) - shift
      // Wraps the key back into 0..255; for example, low byte 10 with shift 20 gives -10, which
      // becomes 246.
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256

      // Even and odd positions use separate running keys, each rotated right by 3 within 8 bits
      // and mixed with the decoded char, so chars must be decoded in order.
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }

      val result = String(chars).intern()
      // Cached, so later calls for the same slot return at once.
      decodedStrings[slot] = result
      return result
    }
  }
}
