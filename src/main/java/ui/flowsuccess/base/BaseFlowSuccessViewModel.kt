package ui.flowsuccess.base

import app.message.viewmodel.MessageViewModel

/**
 * The success page's view model of a flow that ends logged in: [successText] is the page's message,
 * [startUsingAppText] its button (MessageViewModel's success and fallback texts).
 */
abstract class BaseFlowSuccessViewModel : MessageViewModel() {
    abstract val successText: Int
    abstract val startUsingAppText: Int

    override fun getSuccessTextRes(): Int = successText
    override fun getFallbackTextRes(): Int = startUsingAppText
}
