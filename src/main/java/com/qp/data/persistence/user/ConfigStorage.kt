/*
 * Declares one nullable, read-write slot that holds the cached config result.
 */
package com.qp.data.persistence.user

import com.qp.domain.entities.feed.config.ConfigResultData

/*
 * Use : This interface file for saving the Config data
 */

interface ConfigStorage {
    var configResponse: ConfigResultData?
}
