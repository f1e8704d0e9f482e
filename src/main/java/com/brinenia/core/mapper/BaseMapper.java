package com.brinenia.core.mapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps one model to another. A Java interface, so that implementations may take the source as nullable or not.
 */
public interface BaseMapper<From, To> {
    To map(From from);

    default To invoke(From from) {
        return map(from);
    }

    default List<To> invoke(List<From> from) {
        List<To> result = new ArrayList<>(from.size());
        for (From item : from) result.add(map(item));
        return result;
    }
}
