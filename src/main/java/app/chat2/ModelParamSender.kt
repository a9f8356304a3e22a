/*
 * Writes the selected model's code into the caller's params map under "model", then sends the
 * request.
 */
package app.chat2

class ModelParamSender(
    private val params: MutableMap<String, String>,
    private val session: SessionRepository,
    private val callback: SessionListener?,
) {

    suspend fun send() {
        params["model"] = session.homeModel.currentModel.code
        SessionRepository.sendRequest(params, callback, session)
    }
}
