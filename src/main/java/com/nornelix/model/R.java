package com.nornelix.model;

public final class R {
}
