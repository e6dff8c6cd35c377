/*
 * Receives the open-measurement events of an ad composed player. It declares no callback of its
 * own; implementations hang their handling on it.
 */
package com.ixletor.vstb7.player.ad.om

interface OpenMeasurementEventObserver
