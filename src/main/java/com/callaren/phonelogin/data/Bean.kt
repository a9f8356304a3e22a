package com.callaren.phonelogin.data

/**
 * Marker of the login module's own types.
 */
interface Bean
