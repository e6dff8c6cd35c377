/*
 * Pairs a config key with a URL string; both are required and non-null.
 */
package com.ixletor

class PriteNixModuleConfig(val configKey: String, val baconURL: String)
