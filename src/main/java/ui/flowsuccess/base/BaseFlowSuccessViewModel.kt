package ui.flowsuccess.base

import app.message.viewmodel.MessageViewModel

/**
 * The success page's view model of a flow that ends logged in: [successText] is the page's message,
 * [startUsingAppText] its button (the success page puts MessageViewModel's success text on its
 * button and its fallback text in the message).
 */
abstract class BaseFlowSuccessViewModel : MessageViewModel() {
    abstract val successText: Int
    abstract val startUsingAppText: Int

    override fun getSuccessTextRes(): Int = startUsingAppText
    override fun getFallbackTextRes(): Int = successText
}
