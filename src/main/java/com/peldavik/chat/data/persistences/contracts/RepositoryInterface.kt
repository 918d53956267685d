package com.peldavik.chat.data.persistences.contracts

import annotations.Generated

@Generated
interface RepositoryInterface {
}
