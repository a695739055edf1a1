package com.example.obs.player.component.install

/** What the install was attributed to; [inviteCode] fills the register form. */
object LiveInstall {
    var inviteCode: String = ""
}
