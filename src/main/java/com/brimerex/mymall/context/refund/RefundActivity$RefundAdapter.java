package com.brimerex.mymall.context.refund;
