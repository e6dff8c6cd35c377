package com.qp.feed.adapter
