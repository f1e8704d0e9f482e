package com.brinenia.tocomail

import com.brinenia.core.android.data.fields.Login
import com.brinenia.host.Family
import com.brinenia.host.bindAudioPlayerService
import com.brinenia.host.open
import com.brinenia.tocomail.ui.AuthenticatorActivity
import com.brinenia.tocomail.uiadmin.AdminActivity
import com.brinenia.tocomail.uiuser.UserActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/* The homes the job tests open: logged in through the app's own AuthManager (its graph is package-private here). */

/** The child logs in as the app does (AuthManager from the app's graph) and its home opens. */
fun childHome(f: Family, login: String = f.child, password: String = f.childPassword): UserActivity {
    val app = RuntimeEnvironment.getApplication() as BrineniaApplication
    bindAudioPlayerService()
    val caller = Robolectric.buildActivity(AuthenticatorActivity::class.java).get()
    val info = runBlocking { app.authInteractor.get().authUser(caller, Login(login), password, true) }!!
    return open(UserActivity.getStartIntent(app, true, info.userId, info.login, info.userName, info.uiLevel, info.avatarWebRef), UserActivity::class.java)
}

/** The parent logs in as the app does and the parent home opens. */
fun adminHome(f: Family): AdminActivity {
    val app = RuntimeEnvironment.getApplication() as BrineniaApplication
    val caller = Robolectric.buildActivity(AuthenticatorActivity::class.java).get()
    checkNotNull(runBlocking { app.authInteractor.get().authAdmin(caller, Login(f.parent), f.parentPassword) })
    return open(AdminActivity.getStartIntent(app), AdminActivity::class.java)
}


/** The child is picked on the family screen (not a total login: logout goes back to the family) and its home opens. */
fun childHomeFromFamily(f: Family): UserActivity {
    val app = RuntimeEnvironment.getApplication() as BrineniaApplication
    bindAudioPlayerService()
    val caller = Robolectric.buildActivity(AuthenticatorActivity::class.java).get()
    val info = runBlocking { app.authInteractor.get().authUser(caller, Login(f.child), f.childPassword, false) }!!
    return open(UserActivity.getStartIntent(app, false, info.userId, info.login, info.userName, info.uiLevel, info.avatarWebRef), UserActivity::class.java)
}
