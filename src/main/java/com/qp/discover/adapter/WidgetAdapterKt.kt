package com.qp.discover.adapter
