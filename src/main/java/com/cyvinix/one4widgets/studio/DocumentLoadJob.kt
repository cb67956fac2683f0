package com.cyvinix.one4widgets.studio
