/*
 * Member-less interface that adds a type but no contract.
 */
package com.peldavik.chat.data.payload.contracts

interface GetCategoriesReportResponseInterface
