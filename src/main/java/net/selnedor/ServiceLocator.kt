package net.selnedor

/** The chat server's API client, one for the process. */
class ServiceLocator : BaseApiClient() {
    fun <T> create(api: Class<T>): T = service.create(api)

    companion object {
        // lazy is synchronized by default, so concurrent first calls build one client.
        val instance by lazy { ServiceLocator() }
    }
}
