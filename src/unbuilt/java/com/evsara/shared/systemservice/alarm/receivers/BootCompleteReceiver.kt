/*
 * Reacts to the boot broadcast. After inject(context), which must come before the lateinit
 * listener is touched, it signals the callback only for ACTION_BOOT_COMPLETED and ignores other
 * actions or a null intent.
 */
package com.evsara.shared.systemservice.alarm.receivers

import android.content.Context
import android.content.Intent
import app.core.Callback
import app.entrypoint.InjectionEntryPoint
import di.support.InjectableMember
import mf0.Cap

@InjectionEntryPoint
internal class BootCompleteReceiver: Cap() {
    @InjectableMember
    lateinit var bootCompleteListener: Callback
    override fun onReceive(context: Context?, intent: Intent?) {
        inject(context)

        if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            bootCompleteListener.onDone()
        }
    }
}
