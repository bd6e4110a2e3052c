<html xmlns:o="urn:schemas-microsoft-com:office:office" xmlns:w="urn:schemas-microsoft-com:office:word">
<head>
<meta http-equiv="Content-Type" content="text/html; charset=UTF-8"/>
<title>数据结构文档</title>
</head>
<body>
<#list tableList as table>
<h3>${table.tableName} ${table.tableComment!}</h3>
<table border="1" cellspacing="0" cellpadding="4">
<tr><th>序号</th><th>字段名</th><th>类型</th><th>长度</th><th>备注</th></tr>
<#list table.fieldList as field>
<tr><td>${field.id}</td><td>${field.name}</td><td>${field.type}</td><td>${field.length}</td><td>${field.comment}</td></tr>
</#list>
</table>
</#list>
</body>
</html>
