package app.message

/** Posted on the event bus when a message was marked read. */
class PaymentEvent {
    var success: Boolean = false
}
