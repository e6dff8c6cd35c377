/*
 * Analytics interactor of the sound screens, provided by soundModule. No sound event is defined in
 * com.qp.config.analytics, so it sends nothing yet.
 */
package com.qp.sound.analytics

class SoundAnalyticsInteractor
