package app.notification

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * DynamicLinkParser.getTargetTypeFromIntent: the target of the dynamic link the intent carries,
 * or null. Runs IntentTargetTypeResolver on the IO dispatcher, since it waits on the link task.
 */
@Suppress("UNCHECKED_CAST")
suspend fun DynamicLinkParser.parse(intent: Intent): IntentExtras? = withContext(
    Dispatchers.IO,
    IntentTargetTypeResolver(this, intent, null) as suspend CoroutineScope.() -> IntentExtras?
)
